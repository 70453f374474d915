package app.core

import androidx.lifecycle.MutableLiveData as MutableLiveData2

// Creates a MutableLiveData2 holding false.
internal object DefaultConnectionFactory : Function0<Any> {
    override fun invoke() = MutableLiveData2<Boolean>().also { it.setValue(false) }
}
