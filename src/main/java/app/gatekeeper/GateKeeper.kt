package app.gatekeeper

/**
 * @property name The name of the gate keeper
 * @property value The is enable value of the gate keeper
 */
data class GateKeeper(val name: String, val value: Boolean)
