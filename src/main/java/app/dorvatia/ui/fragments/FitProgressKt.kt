/*
 * Defines the log tag used by FitProgress's Log calls.
 */
package app.dorvatia.ui.fragments

const val TAG = "FitProgressFragment"
