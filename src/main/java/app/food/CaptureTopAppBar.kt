package app.food

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** The capture screen's top bar, for FoodCaptureTopBar's Java call (TopAppBar's JVM name holds a '-'). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaptureTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions)
