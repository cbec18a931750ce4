package androidx.core

sealed interface GlobalAction {
    data object AgreePrivacy : GlobalAction
}
