/*
 * Sealed root of redemption kinds, letting RedemptionRepository's when choose a request without an
 * else branch.
 */
package app.redemption

sealed class Redemption
