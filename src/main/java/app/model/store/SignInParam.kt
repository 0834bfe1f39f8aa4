package app.model.store

/** One value handed to sign-in, sign-up or a profile update (the user properties). */
interface SignInParam
