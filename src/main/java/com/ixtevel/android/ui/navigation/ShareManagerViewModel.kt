/*
 * Exposes the injected ShareManager through a Hilt ViewModel so navigation code can obtain it.
 */
package com.ixtevel.android.ui.navigation

import androidx.lifecycle.ViewModel
import com.ixtevel.android.share.ShareManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareManagerViewModel @Inject constructor(
    val shareManager: ShareManager
) : ViewModel()
