/*
 * Supplies one of two directories under the app's private files directory: kind 0 returns FoodLogs
 * and any other kind returns FoodPhotos. The directory is created on every call.
 */
package app.food;

import com.ixtevel.android.food.FoodLogRepository;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FoodDirProvider implements Function0 {
    public final int kind;
    public final FoodLogRepository repository;

    public FoodDirProvider(FoodLogRepository foodLogRepository, int i) {
        this.kind = i;
        this.repository = foodLogRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                File file = new File(this.repository.context.getFilesDir(), "FoodLogs");
                // mkdirs does nothing for an existing directory, and its result is not checked, so
                // the File is returned either way.
                file.mkdirs();
                return file;
            default:
                File file2 = new File(this.repository.context.getFilesDir(), "FoodPhotos");
                file2.mkdirs();
                return file2;
        }
    }
}
