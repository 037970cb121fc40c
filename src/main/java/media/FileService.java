package media;

/**
 * The instance that MediaResolver shares with all callers; it carries no state.
 */
public class FileService {
}
