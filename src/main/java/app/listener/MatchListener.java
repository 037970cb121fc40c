package app.listener;

/**
 * The owner of a MatchAdapter's rows: OnMatchClickListener opens the tapped match through it.
 */
public interface MatchListener {
}
