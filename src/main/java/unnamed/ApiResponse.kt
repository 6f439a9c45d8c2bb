/*
 * Status code and optional body text of one HTTP reply.
 */
package unnamed

class ApiResponse(val status: Int, val body: String?)
