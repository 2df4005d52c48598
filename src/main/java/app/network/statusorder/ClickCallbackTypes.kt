/*
 * Function types for footer clicks and region clicks given an area.
 */
package app.network.statusorder

typealias OnFooterButtonClick = () -> Unit
typealias OnRegionItemClick = (area: String) -> Unit
