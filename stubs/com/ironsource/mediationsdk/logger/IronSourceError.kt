package com.ironsource.mediationsdk.logger

/** Stand-in for ironSource's (not served) error: a code and a message. */
class IronSourceError(val errorCode: Int, val errorMessage: String)
