package app.result2

/**
 * The dashboard's pending questions to the driver; the bus starts with an empty one.
 */
class DriverQuestions
