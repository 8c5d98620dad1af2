package ratedialog

/**
 * Handed to RateDialog by its opener. The dialog itself reports nothing through it.
 */
interface DialogCallback
