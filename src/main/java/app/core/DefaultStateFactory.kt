package app.core

// Creates a MutableLiveData2 holding false.
internal object DefaultStateFactory : Function0<Any> {
    override fun invoke() = MutableLiveData2<Boolean>().also { it.setValue(false) }
}
