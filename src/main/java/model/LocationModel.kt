package model

/** A device location as the location flow gives it (StepDispatcher step 0): Android's Location. */
typealias LocationModel = android.location.Location
