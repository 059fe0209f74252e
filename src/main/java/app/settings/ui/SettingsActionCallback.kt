package app.settings.ui

import com.ixtevel.android.model.UserGender
import com.ixtevel.android.ui.settings.SettingsViewModel
import java.util.Date

class SettingsActionCallback(
    val viewModel: SettingsViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val viewModel = this.viewModel
        // Each kind expects its own argument type, and a mismatch throws ClassCastException. Any
        // kind outside 0 to 4 goes to the log-upload setter.
        when (kind) {
            0 -> viewModel.setGender(p1 as UserGender)
            1 -> viewModel.setHeight(p1 as Double)
            2 -> viewModel.setWeight(p1 as Double)
            3 -> viewModel.setBirthDate(p1 as Date?)
            4 -> viewModel.setVoiceBroadcastEnabled(p1 as Boolean)
            else -> viewModel.setLogUploadEnabled(p1 as Boolean)
        }
    }

}
