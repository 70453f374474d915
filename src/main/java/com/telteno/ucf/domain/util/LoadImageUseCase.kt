package com.telteno.ucf.domain.util

/**
 * The avatar loading use case under the name the people screen injects it by: the same class that
 * the Koin module defines, [app.core.DeviceRepository].
 */
typealias LoadImageUseCase = app.core.DeviceRepository
