package com.ironsource.mediationsdk.adunit.adapter.utility

/** Stand-in for ironSource's (not served) ad info. */
class AdInfo
