/*
 * Splash screen that decrypts six image assets into the shared static slide bitmaps on a
 * background task, then opens HomeScreen and finishes itself. decodeEncryptedBitmap reads one
 * asset through an AES decrypting stream into memory and decodes it. LoadSlidesTask calls it for
 * each slide in order, off the main thread. Navigation happens in onPostExecute, only after that
 * work completes.
 */
package com.sellevex.vratham.telugusthothram;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Splash extends Activity {

    /**
     * The whole decrypted file is buffered in memory first, because decodeByteArray needs the
     * complete byte array. It returns null when the bytes are not a decodable image.
     */
    Bitmap decodeEncryptedBitmap(String srcFileName) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        InputStream iStream = getApplicationContext().getAssets().open(srcFileName);

        SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);

        CipherInputStream cis = new CipherInputStream(iStream, cipher);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;

        // read returns -1 at end of stream; each chunk of up to 4096 bytes is appended in order.
        while ((len = cis.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();

        byte[] bitmapbytes = baos.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapbytes, 0, bitmapbytes.length);
        cis.close();

        return bitmap;
    }

    class LoadSlidesTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Any exception stops the remaining decodes. Slides not reached keep their earlier
            // value (null on a first run), and the task still returns normally, so navigation goes
            // ahead.
            try {
                ApplicationClass.slide1 = decodeEncryptedBitmap("1.jpg");
                ApplicationClass.slide2 = decodeEncryptedBitmap("2.jpg");
                ApplicationClass.slide3 = decodeEncryptedBitmap("3.jpg");
                ApplicationClass.slide4 = decodeEncryptedBitmap("4.jpg");
                ApplicationClass.slide5 = decodeEncryptedBitmap("5.jpg");
                ApplicationClass.slide6 = decodeEncryptedBitmap("6.jpg");
            }catch(Exception e){}
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread after doInBackground; finish removes the splash screen from
            // the back stack.
            startActivity(new Intent(getApplicationContext(),HomeScreen.class));
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new LoadSlidesTask().execute();
    }
}
