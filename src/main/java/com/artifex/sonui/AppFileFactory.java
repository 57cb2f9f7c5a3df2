/*
 * Creates AppFile objects by reflection from a simple class name under a fixed package prefix, so
 * that callers get an instance only when that class is present in the build. The two private
 * creators share one pattern: load the class, find a public constructor, call it, and turn every
 * reflective failure into a log entry and a null return. The public methods pair a no-argument
 * factory with a four-argument factory for each of three class names. isInstanceOf uses the same
 * lookup to test an object's type without needing the class at compile time.
 */
package com.artifex.sonui;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AppFileFactory
{
    /**
     * Requires a public no-argument constructor. Every caught failure gives null, so callers must
     * check the result; only a missing class is logged at info level, the rest at error. A loaded
     * class that is not an AppFile throws ClassCastException from the cast, because that exception
     * is not caught.
     */
    private static AppFile createAppFile(String className)
    {
        final String classPrefix = "com.artifex.sonui.";
        try
        {
            Class<?> clazz = Class.forName(classPrefix + className);
            Constructor<?> ctor = clazz.getConstructor();
            return (AppFile) ctor.newInstance();
        }
        catch (LinkageError le)           { Log.e("AppFileUtilites", "getAppFile: " + className + " LinkageError"); }
        catch (InstantiationException ie) { Log.e("AppFileUtilites", "getAppFile: " + className + " InstantiationException"); }
        catch (NoSuchMethodException nsme){ Log.e("AppFileUtilites", "getAppFile: " + className + " NoSuchMethodException"); }
        catch (SecurityException se)      { Log.e("AppFileUtilites", "getAppFile: " + className + " SecurityException"); }
        catch (IllegalAccessException ie) { Log.e("AppFileUtilites", "getAppFile: " + className + " IllegalAccessException"); }
        catch (InvocationTargetException ite) { Log.e("AppFileUtilites", "getAppFile: " + className + " InvocationTargetException"); }
        catch (ClassNotFoundException cnfe) { Log.i("AppFileUtilites", "getAppFile: " + className + " ClassNotFoundException"); }

        return null;
    }

    /**
     * The constructor lookup matches exactly (String, String, boolean, boolean), with primitive
     * booleans. A class that declares Boolean parameters instead fails with NoSuchMethodException
     * and yields null. Arguments are passed in the order id, name, fake, isPicker.
     */
    private static AppFile createAppFile(String className, String id, String name, boolean fake, boolean isPicker)
    {
        final String classPrefix = "com.artifex.sonui.";

        try
        {
            Class<?> clazz = Class.forName(classPrefix + className);
            Constructor<?> ctor = clazz.getConstructor(String.class, String.class, boolean.class, boolean.class);
            return (AppFile) ctor.newInstance(id, name, fake, isPicker);
        }
        catch (LinkageError le)           { Log.e("AppFileUtilites", "getAppFile: " + className + " LinkageError"); }
        catch (InstantiationException ie) { Log.e("AppFileUtilites", "getAppFile: " + className + " InstantiationException"); }
        catch (NoSuchMethodException nsme){ Log.e("AppFileUtilites", "getAppFile: " + className + " NoSuchMethodException"); }
        catch (SecurityException se)      { Log.e("AppFileUtilites", "getAppFile: " + className + " SecurityException"); }
        catch (IllegalAccessException ie) { Log.e("AppFileUtilites", "getAppFile: " + className + " IllegalAccessException"); }
        catch (InvocationTargetException ite) { Log.e("AppFileUtilites", "getAppFile: " + className + " InvocationTargetException"); }
        catch (ClassNotFoundException cnfe) { Log.i("AppFileUtilites", "getAppFile: " + className + " ClassNotFoundException"); }

        return null;
    }

    /**
     * Gives true only when the class loads and file is an instance of it. A missing class gives
     * false, and so does a null file, because Class.isInstance(null) is false.
     */
    public static boolean isInstanceOf(String className, Object file)
    {
        final String classPrefix = "com.artifex.sonui.";

        try
        {
            Class<?> clazz = Class.forName(classPrefix + className);
            if (clazz.isInstance(file))
            {
                Log.d("isInstance", "Object is iostance of " + className);
                return true;
            }
        }
        catch (LinkageError le)
        {
            Log.e("AppFileUtilites", "isInstance: LinkageError");
        }
        catch (ClassNotFoundException cnfe)
        {
            Log.i("AppFileUtilites", "isInstance: ClassNotFoundException");
        }

        return false;
    }

    // box
    public static AppFile boxFile()
    {
        // Null when AppFileBox cannot be loaded or constructed.
        return createAppFile("AppFileBox");
    }

    public static AppFile boxFile(String id, String name, boolean fake, boolean isPicker)
    {
        return createAppFile("AppFileBox", id, name, fake, isPicker);
    }

    // dropbox
    public static AppFile dropboxFile()
    {
        return createAppFile("AppFileDropbox");
    }

    public static AppFile dropboxFile(String id, String name, boolean fake, boolean isPicker)
    {
        return createAppFile("AppFileDropbox", id, name, fake, isPicker);
    }

    // googleDrive
    public static AppFile googleDriveFile()
    {
        return createAppFile("AppFileGoogleDrive");
    }

    public static AppFile googleDriveFile(String id, String name, boolean fake, boolean isPicker)
    {
        return createAppFile("AppFileGoogleDrive", id, name, fake, isPicker);
    }
}
