/*
 * Groups the list items shown in a popup with a priority value.
 */
package app.jaldavio

import popup.ListItem

class PopupData(
    var items:List<ListItem>,
    position:Int,
    var priority:Int,
)
