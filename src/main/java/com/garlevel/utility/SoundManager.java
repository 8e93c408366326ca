/*
 * Loads the game's sound assets once and plays, stops and releases them by integer index through
 * one shared instance. initSounds must run first: it creates the SoundPool and then registers
 * every index in ascending order, giving short effects a SoundPool sample and long or looping
 * tracks their own MediaPlayer. playSound filters each request by the pause flag, the music and
 * sound switches and chkSoundStates before soundPlay starts either the player or a pool stream.
 * The menu music player reports its completion back here, which can switch to the in-game music in
 * some canvas states.
 */
package com.garlevel.utility;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager implements MediaPlayer.OnCompletionListener {
	
/**
 * Each constant is both a position in soundList and a key in the pool maps, so the values run 0 to
 * 26 without gaps, in the same order as the addSound calls in loadSounds.
 */
public static final int SOUND_BASEBALL_ZOMBI_BGMUSIC					 = 0;
public static final int SOUND_BASEBALL_ZOMBI_BUILDING_PLANT  			 = 1;
public static final int SOUND_BASEBALL_ZOMBI_LEVEL_WIN		 	 		 = 2;
public static final int SOUND_BASEBALL_ZOMBI_LEVEL_LOOSED		  		 = 3; 

public static final int SOUND_BALL_HIT 					 				 = 4;
public static final int SOUND_BALL_MACHINE_SHOOT 						 = 5; 
public static final int SOUND_BALL_MACHINE_ATTACK 						 = 6;
public static final int SOUND_BALL_THROW 						         = 7;

public static final int SOUND_CANNON_EXPLOSION 							 = 8;
public static final int SOUND_CANNON_SHOOT 								 = 9;

public static final int SOUND_COATCH_WHISALE							 = 10;

public static final int SOUND_BIG_ZOMBIE_DIE							 = 11;
public static final int SOUND_BIG_ZOMBIE_HIT							 = 12;
public static final int SOUND_TICKET_COUNTER							 = 13;
public static final int SOUND_GRASS_CUTTER								 = 14;
public static final int SOUND_PLAYER_DIE 								 = 15;
public static final int SOUND_POM_POM_EXLOSION 							 = 16;

public static final int SOUND_MENU_BGM									 = 17;
public static final int SOUND_CHOOPPER									 = 18;
public static final int SOUND_LADY_ZOMBIE_ENTRY 						 = 19;
public static final int SOUND_NORMAL_ZOMBIE_ENTRY						 = 20;
public static final int SOUND_YEE_HAW_MOB								 = 21;
public static final int SOUND_ZOMBIE_DIED				 				 = 22;
public static final int SOUND_DAMAGING_GATE								 = 23;
public static final int SOUND_DOG_ZOMBIE								 = 24;
public static final int SOUND_MMG_LOOP									 = 25; 
public static final int SOUND_UPGARDE										=  26; 

private static SoundManager manager;
/**
 * Describes one registered sound. player is set only for TYPE_MEDIA_PAYER entries, and isStop
 * records that a stop already ran, so the bulk stopSound does not stop that player a second time.
 */
class SoundFile {
	
	public static final int TYPE_SOUND_POOL = 0;
	public static final int TYPE_MEDIA_PAYER = 1;
	
	int index;
	
	int type;
	String path;
	MediaPlayer player;
	
	public SoundFile(int index, int type, String path) {
		this.type = type;
		this.path = path;
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public String getPath() {
		return path;
	}
	
	public int getType() {
		return type;
	}
	
	public void setPlayer(MediaPlayer player) {
		this.player = player;
	}
	public MediaPlayer getPlayer() {
		return player;
	}
	
	
	public boolean isStop() {
		return isStop;
	}
	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}


	boolean isStop = false;
}
/**
 * Read by playSound: isMusicOff blocks only the two background tracks, and isSoundOff blocks every
 * other index.
 */
public boolean isSoundOff=false;
public boolean isMusicOff=false;
	private SoundPool mSoundPool;
	/**
	 * Maps a sound index to the sample ID returned by SoundPool.load; only pool sounds get an
	 * entry.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager  mAudioManager;
	private Context mContext;
	/** Constructor */
	private SoundManager() {
		
	}

	/**
	 * Maps a pool sound index to the nonzero stream IDs soundPlay obtained for it. The shown code
	 * only ever adds to these lists, and isPlaying reads them.
	 */
	private Hashtable<Integer , ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();

	/**
	 * Lazily creates the shared instance, and the lock keeps two threads from each creating one.
	 * The instance has no pool or players until initSounds runs.
	 */
	public static synchronized SoundManager getInstance() {
		if (manager == null) { 
			manager = new SoundManager();
		}
		return manager;
	}
	
	private ArrayList<SoundFile> soundList = new ArrayList<SoundFile>();
	/** Populate the SoundPool*/
	public void initSounds(Context theContext) { 
		mContext = (theContext);
		// At most five pool streams play at once, on the music stream. The map must exist before
		// loadSounds runs because addPoolSound fills it.
		mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>(); 
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		
		loadSounds(theContext);
	}
	
	
	public void playSound(int index) {
		playSound(index, false);
	}
	public void playSound(int index, boolean looping) {
		// Each guard returns without playing: the pause flag, music off for the two background
		// tracks, sound off for any other index, or chkSoundStates for every index. For example,
		// with only isMusicOff set, SOUND_BALL_HIT still plays but SOUND_MENU_BGM does not.
		if(GameActivity.wasPaused) {
			return;
		}
		if((isMusicOff && (index==  SOUND_MENU_BGM || index==  SOUND_BASEBALL_ZOMBI_BGMUSIC)) || chkSoundStates())
		{
			return;
		}
		if((isSoundOff && (index !=  SOUND_BASEBALL_ZOMBI_BGMUSIC  && index !=   SOUND_MENU_BGM)) || chkSoundStates())
		{
			return;
		}
		soundPlay(index, looping);
	}
	
	// True while canvas state 10 or engine state 24 is combined with one of the engine animation states 20, 26, 12 or 16.
	private boolean chkSoundStates()
	{
		if(((ZombiCanvas.getCanvasState() == 10) || ZombiEngine.getEngnieState() == 24) &&(	(ZombiEngine.getEngnieState() == 20) ||
											((ZombiEngine.getEngnieState() == 26)	) ||((ZombiEngine.getEngnieState() == 12)	)
											|| ((ZombiEngine.getEngnieState() == 16)	)))
		return true;
	return false;
}
	/**
	 * Synchronized with both stopSound methods, so a player is never reset or prepared by two
	 * threads at once. An index outside the registered range throws from soundList.get.
	 */
	public synchronized void soundPlay(int index, boolean loop) {
		SoundFile soundFile = soundList.get(index);
		if (soundFile.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				try {
					MediaPlayer player =  soundFile.getPlayer();
		        	// reset returns the player to the idle state that setDataSource requires, even
		        	// when the track is still playing or was played before.
		        	player.reset();
					AssetFileDescriptor soundDescriptor = mContext.getAssets().openFd(soundFile.getPath());
					// Only the menu track gets the completion callback; while it loops, the player
					// does not report completion.
					if(index == SOUND_MENU_BGM){
						player.setOnCompletionListener(this);
					}
					player.setDataSource(soundDescriptor.getFileDescriptor(), soundDescriptor.getStartOffset(), soundDescriptor.getLength());
					soundDescriptor.close();
					
					// prepare loads synchronously, so the caller's thread waits until the track is
					// ready. Any exception along the way is printed and the track stays silent.
					player.prepare();
					if(loop)
					{
						player.setLooping(true);
					}
					player.start();
					soundFile.setStop(false);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
		} else {
			
			ArrayList<Integer> streamIndexes = playedSoundIndexes.get(index); 
			if(streamIndexes == null) {
				streamIndexes = new ArrayList<Integer>();
				playedSoundIndexes.put(index, streamIndexes);
			}
			int streamid = 0;
			float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A loop count of -1 repeats until the stream is stopped and 0 plays once, at priority
			// 1 and normal rate 1f. The current music stream volume is passed for both channels.
			if(loop) {
				streamid = mSoundPool.play(mSoundPoolMap.get(index), streamVolumeCurrent, streamVolumeCurrent, 1, -1, 1f );
			} else {
				streamid = mSoundPool.play(mSoundPoolMap.get(index), streamVolumeCurrent, streamVolumeCurrent, 1, 0,1f );
			}
			// play returns 0 when no stream started, so only real stream IDs are recorded.
			if(streamid != 0) {
				streamIndexes.add(streamid);
			} 
			
		}
		
	}
	/**
	 * Only MediaPlayer sounds are stopped here, and a pool index does nothing. A player that is
	 * not playing is left alone; otherwise the isStop mark lets the bulk stop skip it later.
	 */
	public synchronized void stopSound(int index) {
		SoundFile soundFile = soundList.get(index);
		if(soundFile.getType()==SoundFile.TYPE_MEDIA_PAYER ) {
			MediaPlayer player = soundFile.getPlayer();
			if(player.isPlaying()) {
				player.stop();
				soundFile.setStop(true);
			}
			
		}
	}
	
	/**
	 * A MediaPlayer sound asks its player. A pool sound counts as playing once soundPlay has
	 * recorded any stream ID for it, and an index never played gives false.
	 */
	public boolean isPlaying(int index)
	{
		SoundFile soundFile = soundList.get(index);
		
		
		if(soundFile.getType()==SoundFile.TYPE_MEDIA_PAYER )
		{
			return  soundFile.getPlayer().isPlaying();
		}
		else
		{
			ArrayList<Integer> streamIndexes = playedSoundIndexes.get(index); 
			
			if(streamIndexes!= null)
			{
				if(streamIndexes.size()>0)
					return true;
				else 
					return false;
			}
		}
		return false;
	}
	
	/**
	 * Runs on a new thread so the caller is not blocked. Every player is reset to idle, which
	 * soundPlay tolerates because it resets first anyway. It holds the same lock as soundPlay, so
	 * a track is never prepared or started while the players are being reset.
	 */
	public void stopSound() {
		new Thread(new Runnable() {
			public void run() {
				synchronized (SoundManager.this) {
					for(int i = 0; i < soundList.size(); i++){
						SoundFile soundFile = soundList.get(i);
						if(soundFile.getType() == SoundFile.TYPE_MEDIA_PAYER) {
							if(soundFile.getPlayer().isPlaying() && !soundFile.isStop) 
							{
								soundFile.getPlayer().stop();
								soundFile.setStop(true);
							}
							soundFile.getPlayer().reset();
							
						} 
					}
				}
			}
		}).start();
		
	}
	
	
	/**
	 * Flipped by soundSwitchToggle; playSound reads the separate public isSoundOff and isMusicOff
	 * fields, not this one.
	 */
	private boolean soundOff  = false;
	/**
	 * @return the soundOff
	 */
	public boolean isSoundOff() {
		return soundOff;
	}

	/**
	 * @param soundOff the soundOff to set
	 */
	public void setSoundOff(boolean soundOff) {
		this.soundOff = soundOff;
	}

	/**
	 * Turning off stops all players on a background thread. Turning on restarts the looping
	 * background track for canvas state 6 or 10 through playSound, so its guards still apply.
	 */
	public void soundSwitchToggle() {
		
		soundOff = !soundOff;
		if(soundOff) {
			try{
				stopSound();
			} catch(Exception ex){
				ex.printStackTrace();
			}
			
		} else {


            if(ZombiCanvas.getInstance().getCanvasState() == 6)
            {
                SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BGM,true);
            }
            else if(ZombiCanvas.getInstance().getCanvasState() == 10)
            {
                SoundManager.getInstance().playSound(SOUND_BASEBALL_ZOMBI_BGMUSIC,true);
            }
		}
	}
	/**
	 * Registration must stay in ascending index order because addSound inserts at the index
	 * position. Any exception here is ignored, and every index after the failing one stays
	 * unregistered.
	 */
	public  void loadSounds(Context theContext) {
		try
		{

			// Sound data.
			addSound(SOUND_BASEBALL_ZOMBI_BGMUSIC, SoundFile.TYPE_MEDIA_PAYER,  "ZombieIngameAmbianceLoop.ogg",theContext);
			addSound(SOUND_BASEBALL_ZOMBI_BUILDING_PLANT, SoundFile.TYPE_SOUND_POOL, "BuildingFall.ogg",theContext);
			addSound(SOUND_BASEBALL_ZOMBI_LEVEL_WIN, SoundFile.TYPE_SOUND_POOL, "Win.ogg",theContext);
			addSound(SOUND_BASEBALL_ZOMBI_LEVEL_LOOSED, SoundFile.TYPE_SOUND_POOL, "Lose.ogg",theContext);
			addSound(SOUND_BALL_HIT, SoundFile.TYPE_SOUND_POOL, "BallHit.ogg",theContext);
			addSound(SOUND_BALL_MACHINE_SHOOT, SoundFile.TYPE_SOUND_POOL, "BallMachineShoot.ogg",theContext);
			addSound(SOUND_BALL_MACHINE_ATTACK, SoundFile.TYPE_SOUND_POOL, "BaseballAttack.ogg",theContext);
			addSound(SOUND_BALL_THROW, SoundFile.TYPE_SOUND_POOL, "BaseballThrowWhoosh.ogg",theContext);
			addSound(SOUND_CANNON_EXPLOSION, SoundFile.TYPE_SOUND_POOL, "CannonExplosion.ogg",theContext);
			addSound(SOUND_CANNON_SHOOT, SoundFile.TYPE_SOUND_POOL, "CannonShoot.ogg",theContext);
			addSound(SOUND_COATCH_WHISALE, SoundFile.TYPE_SOUND_POOL, "CoachWhistle.ogg",theContext);
			addSound(SOUND_BIG_ZOMBIE_DIE, SoundFile.TYPE_SOUND_POOL, "GiantZombieDie.ogg",theContext);
			addSound(SOUND_BIG_ZOMBIE_HIT, SoundFile.TYPE_SOUND_POOL, "GiantZombieGroundImpact.ogg",theContext);
			addSound(SOUND_TICKET_COUNTER, SoundFile.TYPE_SOUND_POOL, "Ticket.ogg",theContext);
			addSound(SOUND_GRASS_CUTTER, SoundFile.TYPE_MEDIA_PAYER, "GrasscutterLoop.ogg",theContext);
			addSound(SOUND_PLAYER_DIE, SoundFile.TYPE_SOUND_POOL, "PlayerDie.ogg",theContext);
			addSound(SOUND_POM_POM_EXLOSION, SoundFile.TYPE_SOUND_POOL, "PomPomExplosion.ogg",theContext);
			addSound(SOUND_MENU_BGM, SoundFile.TYPE_MEDIA_PAYER, "ZombieBGM.ogg",theContext);
			addSound(SOUND_CHOOPPER, SoundFile.TYPE_MEDIA_PAYER, "chopper_loop.wav",theContext);
			addSound(SOUND_LADY_ZOMBIE_ENTRY, SoundFile.TYPE_SOUND_POOL, "FemaleZombieEntry.ogg",theContext);
			addSound(SOUND_NORMAL_ZOMBIE_ENTRY, SoundFile.TYPE_SOUND_POOL, "NormalZombieEntry.ogg",theContext);
			addSound(SOUND_YEE_HAW_MOB, SoundFile.TYPE_SOUND_POOL, "YeeHaw_Mob .ogg",theContext);
			addSound(SOUND_ZOMBIE_DIED, SoundFile.TYPE_SOUND_POOL, "ZombieDie.ogg",theContext);
			addSound(SOUND_DAMAGING_GATE, SoundFile.TYPE_SOUND_POOL, "ZombiesHammerBuilding.ogg",theContext);
			addSound(SOUND_DOG_ZOMBIE, SoundFile.TYPE_SOUND_POOL, "DogZombieEntry.ogg",theContext);
			addSound(SOUND_MMG_LOOP, SoundFile.TYPE_MEDIA_PAYER, "mmg_loop.ogg",theContext);
			addSound(SOUND_UPGARDE, SoundFile.TYPE_SOUND_POOL, "coin collect-01.wav",theContext);
		}catch(Exception ex){}

	}
	
	private void addSound(int index, int type, String path, Context theContext) {
		// Asset paths are relative to the sound folder in the app's assets.
		SoundFile soundFile = new SoundFile(index, type, "sound/"+path);
		// ArrayList.add(index, element) throws when index exceeds the current size, so a skipped
		// index stops every later registration.
		soundList.add(index, soundFile);
		if(type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(index, soundFile.getPath(), theContext);
		} else {
			soundFile.setPlayer(new MediaPlayer());
		}
	}
	
	/**
	 * A failed load is printed and leaves the index without a pool sample ID.
	 */
	private void addPoolSound(int index, String path, Context theContext) {
		try {
			AssetFileDescriptor afd = theContext.getAssets().openFd(path);
			mSoundPoolMap.put(index, mSoundPool.load(afd, 1));
			afd.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public SoundFile getFile(int index) {
		return soundList.get(index);
	}
	
	/**
	 * Releases the pool and every MediaPlayer; the play and stop methods must not be called on
	 * them afterwards.
	 */
	public  void destroySound() {
		
		mSoundPool.release();
		for(int i = 0; i < soundList.size(); i++) {
			SoundFile soundFile = soundList.get(i);
			if(soundFile.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				if(soundFile.getPlayer().isPlaying()) {
					soundFile.getPlayer().stop();
					soundFile.setStop(true);
				}
				soundFile.getPlayer().release();
			}
		}
	}
	
	/**
	 * Stops the three non-music MediaPlayer tracks and leaves both background tracks playing.
	 */
	public void stopMediaPlayer() {
		stopSound(SOUND_MMG_LOOP);
		stopSound(SOUND_GRASS_CUTTER);
		stopSound(SOUND_CHOOPPER);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		System.out.println("From onCompletion Sound Manager");
		if(ZombiCanvas.getCanvasState() == 10)
		{
			soundPlay(SOUND_BASEBALL_ZOMBI_BGMUSIC,true);
		}
		else if(ZombiCanvas.getCanvasState() == 12)
		{
			soundPlay(SOUND_BASEBALL_ZOMBI_BGMUSIC,true);
		}
	}
}
