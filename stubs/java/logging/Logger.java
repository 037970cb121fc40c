// Stand-in for Google Mobile Ads' client logger.
package logging;

public final class Logger {
}
