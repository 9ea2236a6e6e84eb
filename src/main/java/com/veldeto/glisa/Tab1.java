/*
 * Builds a page of eighteen image buttons, each tied to one raw sound, meow1 through meow18. A
 * short tap goes through onClick, which replaces the shared player mp with a new one for that
 * button's sound. Looping comes from the "loop" preference as it stands at the moment of the tap.
 * When the "write" preference was true at view creation, a long press opens a dialog that stores
 * the same sound's resource Uri as the system default ringtone or notification sound, and previews
 * it through a separate Ringtone. setUserVisibleHint stops mp when the page stops being shown, and
 * onDestroyView releases mp and clears it, so a recreated view starts with no player.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * The fragment is itself the View.OnClickListener, so all eighteen buttons share the single
 * onClick below, which tells them apart by view id. The long-press listeners are instead one
 * anonymous class per button, each with its sound name written into its own two Uri strings.
 */
public class Tab1 extends Fragment implements View.OnClickListener {

    /**
     * Copy of the "write" preference, read once in onCreateView and false when the key is absent.
     * It decides only whether long-press listeners are attached, so a change to the preference
     * takes effect the next time the view is created, not on the page already shown.
     */
    boolean write;
    /**
     * Copy of the "loop" preference, read again at the start of every onClick, so unlike write a
     * change applies to the very next tap. Its value is handed to setLooping on each new player.
     */
    boolean loop;
    /**
     * The one player shared by all tap sounds, so at most one tapped sound plays at a time. It is
     * null until the first tap, and again once the view is destroyed. It is never left pointing at
     * a released player, because every release() is followed at once by a new assignment.
     */
    MediaPlayer mp;


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflates without attaching (false), because the fragment adds the returned view to the
        // container itself, and attaching here as well would give the view a second parent.
        View v = inflater.inflate(R.layout.tab_1, container, false);
        // The app's default shared preferences; onClick reads the same store again for the loop
        // flag.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing key gives false, so by default the buttons only play on tap and have no
        // long-press action.
        write = prefs.getBoolean("write", false);

        // Every button gets the fragment as its click listener, and onClick picks the sound from
        // the button id: imageButton1 plays R.raw.meow1, imageButton18 plays R.raw.meow18.
        ImageButton meow1 = v.findViewById(R.id.imageButton1);
        meow1.setOnClickListener(this);
        // The long-press menu is wired only when write is true. With write false no long-click
        // listener is set, so a long press on this button ends as an ordinary tap when the finger
        // lifts.
        if (write == true) {
            meow1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A new Dialog is built on every long press and is not kept in a field; only
                    // the final local lets the close button's listener reach it.
                    final Dialog dialog = new Dialog(getActivity());
                    // dialog_layout must hold buttons with the ids ringtone, notification and
                    // close, because the three lookups below expect all of them and their
                    // listeners are set without a null check.
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    // Listeners are attached after show() while the dialog is already on screen;
                    // this works because taps on it are handled on the main thread only after this
                    // method has returned.
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The Uri names the package, the raw resource type and the entry
                            // meow1, so it points at the same audio that a short tap on this
                            // button plays through R.raw.meow1.
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow1");
                            // Stores the Uri as the device-wide default ringtone in system
                            // settings, using the application context; the platform accepts such a
                            // write only when the app may modify system settings.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            // The toast text comes from R.string.ringtone and appears right after
                            // the write, before the preview starts.
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            // A separate Ringtone previews the sound; it lives only in this local,
                            // so mp never refers to it and neither setUserVisibleHint nor
                            // onDestroyView can stop it.
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    // Same steps as the ringtone button but with TYPE_NOTIFICATION, so only the
                    // default notification sound changes and a ringtone set just before stays as
                    // it was.
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow1");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    // Close only dismisses. The ringtone and notification buttons leave the dialog
                    // open, so both defaults can be set from one long press before closing.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Returning true marks the long press as consumed, so lifting the finger does
                    // not also fire onClick and start meow1 on mp.
                    return true;
                }
            });
        }
        // Same pattern as imageButton1, with meow2. The Uri strings in this block and the
        // R.raw.meow2 case in onClick must name the same entry, or the tapped sound and the stored
        // default would differ.
        ImageButton meow2 = v.findViewById(R.id.imageButton2);
        meow2.setOnClickListener(this);
        if (write == true) {
            // Each button gets its own listener instance; the eighteen dialogs share nothing but
            // the layout they inflate.
            meow2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    // The title comes from R.string.setas, as for the first button.
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Entry meow2, matching imageButton2's case in onClick.
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow2");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow2");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // true again keeps the long press from also playing meow2 through onClick.
                    return true;
                }
            });
        }
        // From imageButton3 on, each block matches the first two except for the dialog title.
        ImageButton meow3 = v.findViewById(R.id.imageButton3);
        meow3.setOnClickListener(this);
        if (write == true) {
            meow3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    // Here and in every block after it, the title is the fixed text "Set as
                    // ringtone" instead of the R.string.setas resource used for the first two
                    // buttons.
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Entry meow3, the same raw sound that onClick plays for imageButton3.
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        ImageButton meow4 = v.findViewById(R.id.imageButton4);
        meow4.setOnClickListener(this);
        if (write == true) {
            meow4.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow4");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow4");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // If write is false, this button only ever reaches onClick's imageButton5 case, which
        // plays R.raw.meow5.
        ImageButton meow5 = v.findViewById(R.id.imageButton5);
        meow5.setOnClickListener(this);
        if (write == true) {
            meow5.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Entry meow5; the Uri is parsed anew on every tap of the dialog
                            // button rather than built once per block.
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow5");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow5");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Tapping imageButton6 while another sound loops stops that sound, because onClick resets
        // and releases the old mp before creating one for meow6.
        ImageButton meow6 = v.findViewById(R.id.imageButton6);
        meow6.setOnClickListener(this);
        if (write == true) {
            meow6.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            // rt.play() returns at once; the preview runs on its own while the
                            // dialog stays open.
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Pressing the ringtone button twice writes the same Uri again and starts another preview
        // through a new Ringtone; nothing checks whether meow7 is already the default.
        ImageButton meow7 = v.findViewById(R.id.imageButton7);
        meow7.setOnClickListener(this);
        if (write == true) {
            meow7.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow7");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow7");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // The dialog's three buttons are looked up again on each long press, since each press
        // inflates a new copy of dialog_layout.
        ImageButton meow8 = v.findViewById(R.id.imageButton8);
        meow8.setOnClickListener(this);
        if (write == true) {
            meow8.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow8");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow8");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // getActivity() is read when a dialog button is tapped, not when the listener is made, so
        // each tap uses the activity the fragment is attached to at that moment.
        ImageButton meow9 = v.findViewById(R.id.imageButton9);
        meow9.setOnClickListener(this);
        if (write == true) {
            meow9.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow9");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow9");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Two-digit names work the same way: the Uri entry meow10 and R.raw.meow10 both refer to
        // that one raw sound.
        ImageButton meow10 = v.findViewById(R.id.imageButton10);
        meow10.setOnClickListener(this);
        if (write == true) {
            meow10.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow10");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow10");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // A long press and a tap act on different players. The preview started in this dialog does
        // not stop a sound already playing through mp, so both can be heard together.
        ImageButton meow11 = v.findViewById(R.id.imageButton11);
        meow11.setOnClickListener(this);
        if (write == true) {
            meow11.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow11");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow11");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // The ringtone and notification listeners of this dialog differ only in the
        // RingtoneManager type constant and the toast string.
        ImageButton meow12 = v.findViewById(R.id.imageButton12);
        meow12.setOnClickListener(this);
        if (write == true) {
            meow12.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow12");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow12");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Each long press adds a dialog with its own three listeners; dismissing it through close
        // leaves nothing behind in the fragment's fields.
        ImageButton meow13 = v.findViewById(R.id.imageButton13);
        meow13.setOnClickListener(this);
        if (write == true) {
            meow13.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow13");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow13");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // The toast uses getActivity(), while the settings write and the Ringtone use the
        // application context taken from it.
        ImageButton meow14 = v.findViewById(R.id.imageButton14);
        meow14.setOnClickListener(this);
        if (write == true) {
            meow14.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow14");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow14");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // A long press on imageButton15 never touches mp, so a loop started by an earlier tap
        // keeps running while this dialog is open.
        ImageButton meow15 = v.findViewById(R.id.imageButton15);
        meow15.setOnClickListener(this);
        if (write == true) {
            meow15.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow15");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow15");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // The stored default is a resource Uri of this app's package, built from the entry name
        // meow16.
        ImageButton meow16 = v.findViewById(R.id.imageButton16);
        meow16.setOnClickListener(this);
        if (write == true) {
            meow16.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow16");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow16");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // As in every block, the onLongClick below shows the dialog and returns at once; the
        // settings write happens only later, when a dialog button is tapped.
        ImageButton meow17 = v.findViewById(R.id.imageButton17);
        meow17.setOnClickListener(this);
        if (write == true) {
            meow17.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow17");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow17");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Last button. A nineteenth would need a new id in tab_1, a raw meow19 entry, a block like
        // this one and a matching case in onClick.
        ImageButton meow18 = v.findViewById(R.id.imageButton18);
        meow18.setOnClickListener(this);
        if (write == true) {
            meow18.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle("Set as ringtone");
                    dialog.show();
                    Button ringtone = dialog.findViewById(R.id.ringtone);
                    Button notification = dialog.findViewById(R.id.notification);
                    Button close = dialog.findViewById(R.id.close);
                    ringtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow18");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    notification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri ringtoneUri = Uri.parse("android.resource://com.veldeto.glisa/raw/meow18");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(),
                                    RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);
                            Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
                            Ringtone rt = RingtoneManager.getRingtone(getActivity().getApplicationContext(), ringtoneUri);
                            rt.play();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        // Returns the inflated view with all eighteen buttons wired; of this call's work only
        // write is kept in a field.
        return v;
    }

    /**
     * Shared tap handler for all eighteen buttons, which tells them apart by view id.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // loop is read again on each tap so the latest preference value applies; a sound already
        // playing keeps the looping it was started with until it is replaced.
        loop = prefs.getBoolean("loop", false);
        // An id without a case falls out of the switch and leaves mp untouched; only the eighteen
        // imageButton ids are matched.
        switch (v.getId()) {
        case R.id.imageButton1:
            // A previous player, playing or stopped, is reset and released before being replaced.
            // mp is null only before the first tap after the view is created, so only that tap
            // skips this branch.
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            // MediaPlayer.create returns a player that is already prepared, which is why start()
            // follows with no prepare() call.
            mp = MediaPlayer.create(getActivity(), R.raw.meow1);
            // With loop true, meow1 repeats until another tap, the page losing visibility or the
            // view being destroyed; with false it plays once and the finished player stays in mp.
            mp.setLooping(loop);
            mp.start();
            break;
        // Worked example: tapping imageButton1 and then imageButton2 releases the meow1 player
        // here before meow2 starts, so meow1 stops mid-sound.
        case R.id.imageButton2:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow2);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton3:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow3);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton4:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow4);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton5:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow5);
            mp.setLooping(loop);
            mp.start();
            break;
        // Each case differs only in R.raw.meowN. Releasing before creating matters: creating first
        // would overwrite mp and lose the only reference to the old player while it is still
        // sounding.
        case R.id.imageButton6:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow6);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton7:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow7);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton8:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow8);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton9:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow9);
            mp.setLooping(loop);
            mp.start();
            break;
        // Tapping the same button twice restarts its sound from the beginning, since the player is
        // replaced rather than rewound.
        case R.id.imageButton10:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow10);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton11:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow11);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton12:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow12);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton13:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow13);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton14:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow14);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton15:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow15);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton16:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow16);
            mp.setLooping(loop);
            mp.start();
            break;
        case R.id.imageButton17:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow17);
            mp.setLooping(loop);
            mp.start();
            break;
        // Last case; its raw entry must match the meow18 Uri used by the imageButton18 dialog.
        case R.id.imageButton18:
            if (mp != null) {
                mp.reset();
                mp.release();
            }
            mp = MediaPlayer.create(getActivity(), R.raw.meow18);
            mp.setLooping(loop);
            mp.start();
            break;
        }
    }

    /**
     * Called when the hint that this fragment's page is the one shown to the user changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is true only while the fragment is added, not hidden, and its view is
        // attached and shown, so a hint that arrives before the view exists does nothing. The mp
        // check covers a page where nothing has been tapped yet.
        if (isVisible() && !isVisibleToUser && mp!=null) {
            // stop() halts the sound but keeps the player, which stays in mp until the next tap
            // resets and releases it or onDestroyView frees it. A stopped player cannot start
            // again without preparing, which is fine here because every tap creates a new one.
            mp.stop();
        }
    }

    /**
     * Frees the player with the view, so that no sound, looping or not, outlives the page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null matters: a later setUserVisibleHint, or the first tap on a
        // recreated view, would otherwise call stop() or reset() on a player that has already been
        // released.
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }
}
