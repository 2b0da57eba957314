package timing

// The start-time measures under the package name some callers import; they live in package startup.

typealias StartTimeMeasures = startup.StartTimeMeasures

typealias StartTimeMeasure = startup.StartTimeMeasureType

typealias StartTimeKey = startup.StartTimeMeasureType
