package modes;

/**
 * Where a lookup may answer from: CachedData reads only what is stored on the device;
 * OriginalData asks the server (and usually stores the answer).
 */
public enum CacheMode {
    CachedData,
    OriginalData
}
