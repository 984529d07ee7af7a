// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.TagLibConfigurationDescriptor (absent):
// where the tag library descriptor of a taglib URI lies.
package com.sun.enterprise.deployment;

public class TagLibConfigurationDescriptor
{
    private String tagLibURI;
    private String tagLibLocation;

    public TagLibConfigurationDescriptor(String tagLibURI, String tagLibLocation)
    {
        this.tagLibURI = tagLibURI;
        this.tagLibLocation = tagLibLocation;
    }

    public String getTagLibURI()
    {
        return tagLibURI;
    }

    public String getTagLibLocation()
    {
        return tagLibLocation;
    }

    public String toString()
    {
        return "TagLib " + tagLibURI + " " + tagLibLocation;
    }
}
