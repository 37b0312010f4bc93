package resources;

/**
 * This class is a simple helper to locate resources within the deployed jar.
 */
public class ResourceAnchor {}
