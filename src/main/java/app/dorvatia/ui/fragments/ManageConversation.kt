package app.dorvatia.ui.fragments

private const val ARG_CONVERSATION = "conversation"
/**
 * Request code for the invite flow. It must stay distinct from this fragment's other codes.
 */
private const val INVITE_COMADRES_REQUEST_CODE = 1234
