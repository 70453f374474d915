package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The auth-error live data that ServiceModule2 creates for AuthSession and AccountDataSource: the
 * lifecycle MutableLiveData itself, holding the last auth error.
 */
typealias LiveDataVar = MutableLiveData<Exception>
