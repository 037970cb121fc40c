// Stand-in for Google Mobile Ads' shared client logger.
package util;

import logging.Logger;

public final class LoggerHolder {
    public static final Logger logger = new Logger();
}
