// Stand-in for firebase-common-ktx's entry object (com.google.firebase.ktx.Firebase), absent from
// the served firebase-common: the receiver of the ktx helpers (messaging, remoteConfig).
package com.google.firebase.ktx

object Firebase
