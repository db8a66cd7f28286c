/*
 * Saves one object to a file in the app's private storage with Java serialization, and reads it
 * back. Failures come back as return values rather than exceptions: saving returns false and
 * loading returns null on any I/O or class-lookup error, after printing the stack trace. A stored
 * null also loads as null, so callers cannot tell it apart from a failed read.
 */
package com.melnevan.tools;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 序列化存入文件工具类
 */
public class SerializableTools {
    /**
     * 序列化存入文件方法的封装
     */
    public static boolean saveSerializableToFile(Context context, Object serializable, String filename) {
        boolean isSuccess = false;

        // MODE_PRIVATE replaces any existing file of this name in the app's private storage. The
        // file is closed even when writing throws.
        try (FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // If the object, or anything it references, is not Serializable, this throws
            // NotSerializableException, an IOException, so the method returns false.
            os.writeObject(serializable);
            os.close();
            fos.close();
            // Set only after writing and closing have finished, so true means the whole stream was
            // written out.
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 获取反序列化对象
     */
    public static Object getSerializableFromFile(Context context, String filename) {
        Object serializable = null;

        // A file that does not exist fails here with FileNotFoundException, and the method returns
        // null.
        try (FileInputStream fis = context.openFileInput(filename)) {
            ObjectInputStream is = new ObjectInputStream(fis);
            // The caller must cast the result; a stored class that has since changed incompatibly
            // raises InvalidClassException, which is caught as an IOException.
            serializable = is.readObject();
            is.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return serializable;
    }

}
