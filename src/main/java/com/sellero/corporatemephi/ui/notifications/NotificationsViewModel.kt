/*
 * A ViewModel with no state yet, fetched by NotificationsFragment through ViewModelProviders.
 */
package com.sellero.corporatemephi.ui.notifications

import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

}
