package questions

/** What sent a skin-helper question: the send button, a suggestion of the chat, or one of the all-suggestions dialog. */
interface SendTrigger
