package app.core

/** The permission list's item type: the same enum as PermissionType. */
typealias PermissionItemType = PermissionType
