package com.belvatix.android.shared;

import android.content.Context;

/**
 * Looks up resources by name at runtime, so a missing name gives null instead of a compile error.
 */
public class ResourceResolver {

    private final Context context;

    /**
     * Creates a new instance of ResourceResolver
     * @param context
     *            The context to use
     */
    public ResourceResolver(Context context) {
        if (context == null) {
            // Fails right away here instead of later inside a lookup.
            throw new NullPointerException("Context cannot be null");
        }
        this.context = context;
    }

    /**
     * Retrieves a resource identifier for the given resource name and resource
     * type
     * @param resourceName
     *            The name of the resource
     * @param resourceType
     *            The resource type
     * @return Integer The resource Id
     */
    private int getResourceId(String resourceName, String resourceType) {
        // getIdentifier returns 0 when the name does not exist in this package.
        return context == null ? 0 : context.getResources().getIdentifier(
                resourceName,
                resourceType,
                context.getPackageName());
    }

    /**
     * Retrieves the value of a resource string for the given resource
     * name, returns null if not found
     * @param resourceName
     *            The resource name
     * @return String The string value from the resource file
     */
    public String getStringResource(String resourceName) {
        int resId = getResourceId(resourceName, "string");
        // A resource id of 0 is never valid, so it means the string is absent.
        return resId == 0 ? null : context.getString(resId);
    }

}
