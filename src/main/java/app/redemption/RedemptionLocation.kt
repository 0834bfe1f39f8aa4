package app.redemption

/** Where a redemption is made; the redemption requests read it but do not send it yet. */
class RedemptionLocation
