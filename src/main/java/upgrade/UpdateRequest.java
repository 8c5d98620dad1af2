package upgrade;

/**
 * What an UpgradeManager hands its UpgradeManager2 helper (field {@code updateHelper}) so the helper
 * can reach back to it.
 */
public interface UpdateRequest {
}
