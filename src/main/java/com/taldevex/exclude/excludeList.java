package com.taldevex.exclude;

import com.taldevex.dbexcp.dbexcpException;
import java.util.HashSet;
import java.util.Set;

/** The process-wide set of class names whose work is refused (read-only media excludes some). */
public class excludeList
{
    private static final excludeList instance = new excludeList();

    private final Set<String> excluded = new HashSet<>();

    public static excludeList getExcludeList() throws dbexcpException
    {
	return instance;
    }

    public synchronized boolean isClassExcluded(String className) throws dbexcpException
    {
	return excluded.contains(className);
    }

    public synchronized void excludeClass(String className) throws dbexcpException
    {
	excluded.add(className);
    }
}
