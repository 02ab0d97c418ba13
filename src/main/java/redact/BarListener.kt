package redact

/** What the edit bar reports to: the screen it sits on. */
interface BarListener
