package community

/** Which community screen the home screen opens (OpenCommunityScreen: the guidelines). */
enum class CommunityScreenUi {
    GUIDELINES,
}
