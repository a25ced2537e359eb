/*
 * Adds or replaces one key in the properties file at Constants.CONST_PROPERTIES_FILE by loading
 * the whole file, changing that key and rewriting every key.
 */
package com.JaldaVo;

import com.Utils.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesExecution {

    // Stores key=value in the data store, keeping the keys already there
    public static void UpdatePropertiesFile(String key, String value) throws IOException {
        Properties properties = new Properties();
        File file = new File(Constants.CONST_PROPERTIES_FILE);
        // When the file is absent, the properties start empty and the write below creates the
        // file.
        if (file.exists()) {
            FileInputStream input = new FileInputStream(file);
            properties.load(input);
            input.close();
        }
        properties.setProperty(key, value);
        FileOutputStream output = new FileOutputStream(file);
        properties.store(output, null);
        output.close();
    }
}
