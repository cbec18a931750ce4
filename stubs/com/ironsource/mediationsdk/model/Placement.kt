package com.ironsource.mediationsdk.model

/** Stand-in for ironSource's (not served) placement. */
class Placement
