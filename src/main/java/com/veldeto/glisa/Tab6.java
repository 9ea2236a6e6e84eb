/*
 * Plays one of eight bundled sound clips when its image buttons are tapped. When the "write"
 * preference is on, a long press on a button instead opens a dialog that sets that clip as the
 * device's default ringtone or notification sound. onCreateView attaches this fragment as the tap
 * listener of every button, and, when write is set, also gives each one a long-press listener that
 * builds a three-button dialog from dialog_layout. Every tap goes through the shared mp field:
 * onClick frees whatever player it holds and creates a new one for the tapped clip, looping or not
 * according to the "loop" preference at that moment. setUserVisibleHint stops playback when the
 * page stops being the visible one, and onDestroyView frees the player with the view.
 */
package com.veldeto.glisa;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Implementing OnClickListener on the fragment itself lets all eight buttons share one tap
 * handler, which tells them apart by view id. Each button id therefore has to appear both in
 * onCreateView and as a case label in onClick.
 */
public class Tab6 extends Fragment implements OnClickListener {
    /**
     * The one player shared by all eight buttons. It is null until the first tap and after the view
     * is destroyed, and each tap releases it and replaces it with a new one.
     */
    MediaPlayer mp;
    /**
     * write is read once in onCreateView and decides whether long-press dialogs are attached at
     * all; loop is reread on every tap in onClick. Both fall back to false when the preference has
     * never been stored.
     */
    boolean write,loop;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a second parent.
        View v = inflater.inflate(R.layout.tab_6, container,false);
        //Long-press "set as" dialogs are only offered when the "write" preference is set
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Because write is read only here, switching the preference takes effect only when the
        // view is recreated. With write false no long-press listener is set, so a long press on a
        // button does nothing beyond what the platform does by default.
        write=prefs.getBoolean("write",false);
        ImageButton imageButton = v.findViewById(R.id.imageButton1);
        // Short taps are wired whatever write says, so playback works even when the long-press
        // dialog is off.
        imageButton.setOnClickListener(this);
        if (write) {
            // Each long press builds a fresh dialog. No field keeps a reference to it; only the
            // close handler below captures it, and only to dismiss it.
            imageButton.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    // These three ids must exist in dialog_layout. findViewById returns null for a
                    // missing id, and the setOnClickListener call on that button would then throw.
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // This URI names the raw resource by package and file name, not by R
                            // id. It only resolves while the package is com.veldeto.glisa and
                            // res/raw still holds a file named cute1.
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute1");
                            // Stores the URI in the system settings as the default ringtone, so
                            // the choice outlasts the app. On newer Android versions this write
                            // needs the user-granted WRITE_SETTINGS permission; without it the
                            // call throws a SecurityException, and the toast and preview below are
                            // never reached.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            // The preview plays through a Ringtone that is separate from mp, so it
                            // neither stops nor is stopped by a clip started in onClick. It isn't
                            // stored anywhere, so nothing in this fragment can stop it; it plays
                            // to its end.
                            sound.play();
                        }
                    });

                    // Same steps as the ringtone button, except that it writes TYPE_NOTIFICATION,
                    // so the incoming-call sound stays as it was.
                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // The file name in this URI has to match the one in the ringtone
                            // handler just above and the R.raw clip that onClick plays for this
                            // button.
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute1");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // Dismissing the dialog is the only way these handlers close it;
                            // choosing ringtone or notification leaves it open, so both can be set
                            // in one visit.
                            dialog.dismiss();
                        }
                    });

                    // Returning true consumes the long press, so the button does not also fire its
                    // short-tap onClick and start a clip when the finger lifts.
                    return true;
                }
            });
        }
        // Buttons 2 to 8 repeat the imageButton1 wiring exactly; only the button id and the clip
        // name change. For example, imageButton2 pairs with R.raw.cute2 in onClick and with
        // raw/cute2 in these URIs. Adding a clip means adding both a block here and a case in
        // onClick.
        ImageButton imageButton2 = v.findViewById(R.id.imageButton2);
        imageButton2.setOnClickListener(this);
        if (write) {
            imageButton2.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // If this name and the R.raw.cute2 case in onClick ever disagree, a
                            // long press would set a different sound from the one a tap on the
                            // same button plays.
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute2");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute2");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Third button: clip cute3, wired the same way as the first.
        ImageButton imageButton3 = v.findViewById(R.id.imageButton3);
        imageButton3.setOnClickListener(this);
        if (write) {
            imageButton3.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Fourth button: clip cute4.
        ImageButton imageButton4 = v.findViewById(R.id.imageButton4);
        imageButton4.setOnClickListener(this);
        if (write) {
            imageButton4.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute4");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute4");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Fifth button: clip cute5.
        ImageButton imageButton5 = v.findViewById(R.id.imageButton5);
        imageButton5.setOnClickListener(this);
        if (write) {
            imageButton5.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute5");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute5");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Sixth button: clip cute6.
        ImageButton imageButton6 = v.findViewById(R.id.imageButton6);
        imageButton6.setOnClickListener(this);
        if (write) {
            imageButton6.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Seventh button: clip cute7.
        ImageButton imageButton7 = v.findViewById(R.id.imageButton7);
        imageButton7.setOnClickListener(this);
        if (write) {
            imageButton7.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // Unlike the other handlers, uri isn't declared final here. That
                            // changes nothing, because it is used only inside this method and no
                            // inner class captures it.
                            Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute7");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute7");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Eighth and last button: clip cute8. Its id is the final case in onClick.
        ImageButton imageButton8 = v.findViewById(R.id.imageButton8);
        imageButton8.setOnClickListener(this);
        if (write) {
            imageButton8.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);

                    ringtone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute8");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    notification.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            final Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/cute8");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            final Ringtone sound = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
                            sound.play();
                        }
                    });

                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick (View v){
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }
        // Returns the view with every tap listener attached, plus the long-press listeners when
        // write is set; the fragment manager places it in container.
        return v;
    }

    @Override
    public void onClick(View v){
        // Reading the preference here, unlike write, lets a change to loop apply on the very next
        // tap without recreating the view.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        loop=prefs.getBoolean("loop",false); //re-check preferences on each click
        // Each case tears down the current player before starting the tapped clip, so this page
        // plays at most one clip through mp at a time. A view whose id matches no case falls
        // through, only refreshes loop, and leaves the current player running.
        switch(v.getId()){
            case(R.id.imageButton1):
                // mp is null only before the first tap and after onDestroyView, and in those cases
                // there is nothing to free. In every other case it holds the previous player,
                // whether it is playing, finished or stopped by setUserVisibleHint.
                if(mp != null){
                    // reset returns the old player to the idle state, and release then frees its
                    // native resources. mp still refers to the freed object until the next line
                    // replaces it.
                    mp.reset();
                    mp.release();
                }
                // MediaPlayer.create loads and prepares the raw resource synchronously, so start
                // can follow directly with no separate prepare call.
                mp = MediaPlayer.create(getActivity(), R.raw.cute1);
                // Looping is fixed when the player is created, so toggling the preference while a
                // clip plays changes nothing until the next tap. For example, with loop true,
                // tapping button 1 repeats cute1; tapping button 3 then frees that player, and
                // cute3 starts, also looping.
                mp.setLooping(loop);
                mp.start();
                break;
            // Cases 2 to 8 repeat case 1 with their own clip. Tapping the same button twice
            // restarts its clip from the beginning, because the old player is freed and a new one
            // is created rather than rewound.
            case (R.id.imageButton2):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create (getActivity(), R.raw.cute2);
                mp.setLooping (loop);
                mp.start();
                break;
            case(R.id.imageButton3):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create (getActivity(), R.raw.cute3);
                mp.setLooping (loop);
                mp.start();
                break;
            case(R.id.imageButton4):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.cute4);
                mp.setLooping(loop);
                mp.start();
                break;
            case (R.id.imageButton5):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.cute5);
                mp.setLooping (loop);
                mp.start();
                break;
            case(R.id.imageButton6):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.cute6);
                mp.setLooping(loop);
                mp.start();

                break;
            case(R.id.imageButton7):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.cute7);
                mp.setLooping(loop);
                mp.start();
                break;
            case(R.id.imageButton8):
                if (mp!=null){
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.cute8);
                mp.setLooping(loop);
                mp.start();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisible()){
            // Only the leaving direction acts: becoming visible starts nothing. stop() puts the
            // player into the stopped state without freeing it, so mp stays non-null, and the next
            // tap's reset and release still apply to it.
            if(!isVisibleToUser && mp != null){
                mp.stop();
            }
        }
    }

    /**
     * Frees the player with the view, so that no clip, looping or not, outlives the page.
     */
    @Override
    public void onDestroyView(){
        // mp is set to null after release so that a tap on a recreated view skips reset and
        // release on the freed player, and setUserVisibleHint skips stop.
        super.onDestroyView();
        if(mp != null){
            mp.release();
            mp = null;
        }
    }

}
