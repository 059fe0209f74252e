/*
 * Builds the theme picker from ThemePickerViewModel's theme flow; the current option decides both
 * the preview card and which grid card is marked. Every ThemeOption entry gets a ThemeCard in a
 * three-column grid, in declaration order. A tap calls selectTheme, and the new theme appears only
 * once the flow emits it. ThemeCard and PreviewSection draw from the option's color() and label,
 * and the preview's body is delegated to ProgressCardContent.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import app.settings.theme.ThemeOption
import com.ixtevel.android.ui.settings.ThemePickerViewModel

/**
 * Theme picker (routes settings/theme and settings/theme_picker): a preview in the current theme
 * over a grid of every theme; tapping one makes it the app's theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemePickerScreen(onBack: () -> Unit, viewModel: ThemePickerViewModel?) {
    // A view model passed in is used as is; with null, one comes from Hilt's hiltViewModel,
    // imported here under the name viewModel.
    val vm = viewModel ?: viewModel<ThemePickerViewModel>()
    // The delegated read recomposes the screen on each theme emission; current is then compared
    // with each option by equality.
    val current by vm.theme.collectAsState()
    Scaffold(
        topBar = { TopAppBar(title = { Text("主题颜色") }, navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } }) },
        containerColor = Color(0xFFF5F5F5),
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The preview always shows the flow's current theme, so a tapped option shows here
            // only after the view model emits it.
            PreviewSection(current)
            Spacer(Modifier.height(16.dp))
            // Fixed(3) splits the width into three equal columns, less the 12dp gaps; for example,
            // seven entries would fill rows of 3, 3 and 1.
            LazyVerticalGrid(GridCells.Fixed(3), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // No key is given, so the grid keys items by position; each card's click lambda
                // captures its own option.
                items(ThemeOption.entries) { option -> ThemeCard(option, option == current) { vm.selectTheme(option) } }
            }
        }
    }
}

/** One theme: its colour swatch, checked when selected, and its label. */
@Composable
fun ThemeCard(option: ThemeOption, isSelected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).background(Color.White).border(if (isSelected) 2.dp else 0.dp, if (isSelected) option.color() else Color.Transparent, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 40dp circle in the theme's colour, with the white check centred on it only when the
        // option is selected.
        Box(Modifier.size(40.dp).background(option.color(), CircleShape), contentAlignment = Alignment.Center) {
            if (isSelected) Icon(Icons.Default.Check, "已选择", tint = Color.White)
        }
        Spacer(Modifier.height(8.dp))
        Text(option.label, fontSize = 13.sp)
    }
}

/** The preview card, drawn in [option]'s colour. */
@Composable
fun PreviewSection(option: ThemeOption) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Text("预览", Modifier.padding(start = 16.dp, top = 16.dp), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        // ProgressCardContent(option) returns a builder, which is applied to the Card's
        // ColumnScope.
        ProgressCardContent(option)(this)
    }
}

