/*
 * Holds a single JobRef in one read-only property.
 */
package app.coroutine

public class JobRefHolder(public val jobRef: JobRef)
