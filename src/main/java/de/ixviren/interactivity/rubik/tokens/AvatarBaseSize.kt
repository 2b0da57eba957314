package de.ixviren.interactivity.rubik.tokens

/** The sizes of a rubik avatar. */
enum class AvatarBaseSize {
    Xs,
    Sm,
    Md,
    Lg,
}
