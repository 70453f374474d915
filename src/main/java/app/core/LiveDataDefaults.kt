@file:JvmName("LiveDataDefaults")

package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** observe() with the owner first, as AvenueManager calls it. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)

/** Sets the starting value and returns the same MutableLiveData. */
fun <T> MutableLiveData<T>.default(value: T): MutableLiveData<T> = apply { setValue(value) }
