/*
 * Reads a news feed response into a list of BreakingNews items, one per element of the NEWS array.
 * Each item gets its id, a title rebuilt through BreakingNewsTitle using the stored Context, its
 * category, the time of parsing, and picture links chosen by their rel value. The caller checks
 * isValidResponse, runs parseResponse, then reads getBreakingNewsList.
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.Text;
import com.bratanex.box.views.BreakingNewsTitle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsParser
{

	// ********************************************************************
	// * Properties *
	// ********************************************************************
	// Variables
	private static final String NEWS = "noticias";
	private static final String NEW_ID = "id-noticia";
	private static final String TITLE = "titulo";
	private static final String CATEGORY = "categoria-competicion";
	private static final String LINKS = "links";
	private static final String PICTURE_PHONE = "foto-portada-movil";
    private static final String PICTURE     = "foto";
    private static final String RELATION = "rel";
	private static final String HREF = "href";

	// Constants
	private static final String DEBUG_TAG = "BreakingNewsParser";



	// ********************************************************************
	// * Internal objects *
	// ********************************************************************
	private JSONObject breakingNewsJson;
	private List<BreakingNews> breakingNewsList;
	/**
	 * Held only so that BreakingNewsTitle objects can be built while titles are parsed.
	 */
	private Context context;



	// ********************************************************************
	// * Methods *
	// ********************************************************************
	// Constructor
	public BreakingNewsParser(Context context, JSONObject response)
	{
		super();
		this.context = context;
		this.breakingNewsJson = response;
		// Created here, so getBreakingNewsList never returns null; parseResponse does not clear
		// it, so a second call appends the items again.
		breakingNewsList = new ArrayList<BreakingNews>();
	}

	public boolean isValidResponse()
	{
		return (breakingNewsJson != null);
	}

	public boolean parseResponse()
	{
		try
		{
			// NEWS is required; a missing array, or any item failing later, returns false, though
			// items already added stay in the list.
			JSONArray newsJsonArray = breakingNewsJson.getJSONArray(NEWS);
			int length = newsJsonArray.length();

			for (int i = 0; i < length; i++)
			{
				BreakingNews breakingNews = new BreakingNews();
				// This local shadows the field of the same name; inside the loop it refers to the
				// current item.
				JSONObject breakingNewsJson = newsJsonArray.getJSONObject(i);

				// An absent id becomes -1; a non-numeric id throws and ends the parse.
				breakingNews.setId((breakingNewsJson.has(NEW_ID)) ? breakingNewsJson.getInt(NEW_ID) : -1);
                if(breakingNewsJson.has(TITLE)&&!breakingNewsJson.getString(TITLE).equals("null"))
                {
                  // The stored title is whatever getSplittedTitleByWidth returns, not the raw JSON
                  // text.
                  breakingNews.setTitle((breakingNewsJson.has(TITLE)) ? getTitleSplittedByWidth(breakingNewsJson.getString(TITLE)) : "");
                }
                else
                {
                  breakingNews.setTitle("");
                }
                if(breakingNewsJson.has(CATEGORY)&&!breakingNewsJson.getString(CATEGORY).equals("null"))
                {
                  breakingNews.setCategory((breakingNewsJson.has(CATEGORY)) ? breakingNewsJson.getString(CATEGORY) : "");
                }
                else
                {
                  breakingNews.setCategory("");
                }
				// The date is the time of parsing, not a value from the response.
				breakingNews.setDate(Date.getCurrentDateInYYYYMMDDHHMMSS());

				// Picture (href + rel)
				JSONArray linksJson = breakingNewsJson.getJSONArray(LINKS);
				int linkJsonListSize = linksJson.length();
				for (int j = 0; j < linkJsonListSize; j++)
				{
					JSONObject linkJson = linksJson.getJSONObject(j);
					if((linkJson.has(RELATION))
                            &&(PICTURE.equals(linkJson.getString(RELATION))))
                    {
                      breakingNews.setPictureUrl((linkJson.has(HREF)) ? Text.cleanBackSlash(linkJson.getString(HREF)) : "");
                    }
                    else if((linkJson.has(RELATION))
                            && (PICTURE_PHONE.equals(linkJson.getString(RELATION))))
                    {
                        breakingNews.setPicturePhoneUrl((linkJson.has(HREF)) ? Text.cleanBackSlash(linkJson.getString(HREF)) : "");
                    }
				}

				// Add to the array
				breakingNewsList.add(breakingNews);
			}

			return true;
		}
		catch (JSONException jsone)
		{
			Log.e(DEBUG_TAG, jsone.toString());
			return false;
		}
	}

	public List<BreakingNews> getBreakingNewsList()
	{
		return breakingNewsList;
	}
	
	/**
	 * Creates a new BreakingNewsTitle for every title, so each call works on a fresh object;
	 * setTitleTextView runs before the split title is read.
	 */
	private String getTitleSplittedByWidth(String title)
	{
		BreakingNewsTitle breakingNewsTitle = new BreakingNewsTitle(context, title);
		breakingNewsTitle.setTitleTextView();
		return breakingNewsTitle.getSplittedTitleByWidth();
	}

}
