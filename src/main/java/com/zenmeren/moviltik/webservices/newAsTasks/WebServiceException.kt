package com.zenmeren.moviltik.webservices.newAsTasks

/**
 * Exception that carries a web service error message together with its error code string.
 */
open class WebServiceException(message: String, val errorCode: String): Exception(message)
