package lib.holder;

/**
 * What the favourites tab holds between loads.
 */
public class CollectDataHolder {
}
